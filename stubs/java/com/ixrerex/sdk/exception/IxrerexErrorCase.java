// Stand-in for the identity-verification vendor SDK: an error case: a code and a message.
package com.ixrerex.sdk.exception;

public interface IxrerexErrorCase {

    String getCode();

    String getMessage();
}
