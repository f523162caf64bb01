/*
 * Requests the mediator sends through either the applet or standalone network client.
 */
package gardeto.managerapplet;

import gardeto.Data;

public interface GardeToManagerInterface {
Data forgotPassword(Data data);
Data retrieveClientTimeSheet(Data data);
Data signOn(Data data);
Data submitNewPassword(Data data);
Data verifyTimesheet(Data data);
}
