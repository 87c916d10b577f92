/*
 * Checked exception that carries only a message and does not extend ApiException.
 */
package com.galrotia.nlmessenger.network.exceptions;

public class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }
}
