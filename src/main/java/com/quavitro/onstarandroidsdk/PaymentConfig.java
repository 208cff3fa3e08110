package com.quavitro.onstarandroidsdk;

import com.quavitro.base.util.OnstarStrings;

/**
 * Static holder only; there is no instance state.
 */
public class PaymentConfig {

  // Class name of the user payment implementation; not final, so it can be reassigned.
  public static String userPaymentClassName = OnstarStrings.user_payment_class_name;

  // Class names of the user payment implementation, tried in order.
  public static String[] userPaymentClassNames = {userPaymentClassName,
      "com.quavitro.onstaruserpayment.OnstarUserPaymentSDK"};

}
