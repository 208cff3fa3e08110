/*
 * A checked exception carrying only a message, handed to Exception's constructor.
 */
package com.quavitro.onstarandroidsdk;

public class SdkException extends Exception {
  public SdkException(String message) {
    super(message);
  }
}
