/*
 * A fixed bundle of the Kassa environment, API key and City. SdkInitializer builds it from the SDK
 * config, keeping the config's City object itself rather than a copy.
 */
package ru.rambler.kassa.di;

import ru.rambler.kassa.KassaApi;
import ru.rambler.kassa.sdk.domain.vo.City;

public class KassaComponent {

    private final KassaApi.Environment environment;
    private final String apiKey;
    private final City city;

    public KassaComponent(KassaApi.Environment environment, String apiKey, City city) {
        this.environment = environment;
        this.apiKey = apiKey;
        this.city = city;
    }

    public KassaApi.Environment getEnvironment() {
        return environment;
    }

    public String getApiKey() {
        return apiKey;
    }

    public City getCity() {
        return city;
    }
}
