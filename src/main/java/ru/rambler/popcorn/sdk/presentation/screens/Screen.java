/*
 * Anything a FragmentFactory can open, identified by a string key.
 */
package ru.rambler.popcorn.sdk.presentation.screens;

public interface Screen {
    String getKey();
}
