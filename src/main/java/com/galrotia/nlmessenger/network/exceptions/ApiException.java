/*
 * Checked exception for errors reported by the API, holding only a message.
 */
package com.galrotia.nlmessenger.network.exceptions;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
