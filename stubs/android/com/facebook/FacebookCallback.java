// Stand-in for the Facebook SDK (com.facebook, a sign-in service, never rebuilt): the login outcome.
package com.facebook;

public interface FacebookCallback<RESULT> {
  void onSuccess(RESULT result);

  void onCancel();

  void onError(FacebookException error);
}
