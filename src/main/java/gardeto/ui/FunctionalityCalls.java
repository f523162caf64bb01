/*
 * Holds two public methods with empty bodies; calling either does nothing.
 */
package gardeto.ui;

public class FunctionalityCalls 
{

	public void serverSubmitTimeSheetData()
	{
			
	}

	public void serverCalls()
	{
			
	}	
}
