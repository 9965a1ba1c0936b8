package talravia.export;

/**
 * One function of a module, registered by name with Module.Register.
 */
public interface Method {
	/**
	 * Returns the immediate answer; callback names where a later result is sent.
	 */
	public String Execute(String args,String callback);
}
