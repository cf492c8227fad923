/*
 * Lists the environments a KassaComponent can be given; PROD is the only one.
 */
package ru.rambler.kassa;

public interface KassaApi {

    enum Environment {
        PROD
    }
}
