/*
 * Contract a request uses to report its raw text outcome.
 */
package com.welratec.mobile.passport.net;

public interface ResponseHandlerInterface {

	public void sendSuccessMsg(String response);
	
	public void sendFailMsg(String errorCode, Exception err);
	
}
