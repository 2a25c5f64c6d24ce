// Stand-in for the Facebook SDK (com.facebook, a sign-in service, never rebuilt): an authorization error.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
}
