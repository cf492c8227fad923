/*
 * An immutable on/off switch for checkout, made through Builder. The builder's flag starts false,
 * so a Builder built without checkout(true) gives a config with checkout off.
 */
package ru.rambler.buyticket.config;

public class CheckoutConfig {

    public static class Builder {

        private boolean checkout;

        public Builder checkout(boolean checkout) {
            this.checkout = checkout;
            return this;
        }

        public CheckoutConfig build() {
            return new CheckoutConfig(checkout);
        }
    }

    private final boolean checkoutEnabled;

    private CheckoutConfig(boolean checkoutEnabled) {
        this.checkoutEnabled = checkoutEnabled;
    }

    public boolean isCheckoutEnabled() {
        return checkoutEnabled;
    }
}
