// Stand-in for the Facebook SDK (com.facebook, a sign-in service, never rebuilt): a login error.
package com.facebook;

public class FacebookException extends RuntimeException {
}
