package gardeto.employeeapplet;

import gardeto.Data;

/**
 * Every action receives its input as one Data object and answers with another.
 */
public interface GardeToEmployeeInterface
{	//action method
	public Data forgotPassword(Data aData);

   //action method
	public Data retrieveTimesheet(Data aData);

	//action method
	public Data signOn(Data aData);
    
	//action method
	public Data submitNewPassword(Data aData);
    
	//action method
	public Data submitTimesheet(Data aData);
    
	//action method
	public Data updateTimesheet(Data aData);
    
}
