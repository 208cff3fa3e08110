// Stand-in of AppLovin MAX's MaxError for this SDK: an error code and message.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
