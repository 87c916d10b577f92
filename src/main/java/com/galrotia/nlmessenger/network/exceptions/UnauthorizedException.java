/*
 * ApiException subtype that NetworkErrorNotifier picks out by its exact class.
 */
package com.galrotia.nlmessenger.network.exceptions;

public class UnauthorizedException extends ApiException {

    public UnauthorizedException(String message) {
        super(message);
    }
}
