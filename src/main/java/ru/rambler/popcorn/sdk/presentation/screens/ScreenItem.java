/*
 * A Screen that carries a key with int title and icon values. Only the key can be read back, and
 * factories choose fragments by it.
 */
package ru.rambler.popcorn.sdk.presentation.screens;

public class ScreenItem implements Screen {

    private final String key;
    private final int title;
    private final int icon;

    public ScreenItem(String key, int title, int icon) {
        this.key = key;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String getKey() {
        return key;
    }
}
