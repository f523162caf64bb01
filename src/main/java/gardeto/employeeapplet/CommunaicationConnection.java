package gardeto.employeeapplet;

import gardeto.Data;

/**
 * Interface for external classes to call internal frames to perform
 * specific actions
 */
public abstract interface CommunaicationConnection
{
	/**
	 * Each send method takes a Data object and returns a Data object; what the returned object
	 * holds depends on the implementation.
	 */
	public abstract Data sendForgotPassWordData(Data data);

	public abstract Data sendSubmissionData(Data data);

	public abstract Data sendEditData(Data data);

	public abstract Data sendChangePassWordData(Data data);

	public abstract void selectedCategory(int category);
}
