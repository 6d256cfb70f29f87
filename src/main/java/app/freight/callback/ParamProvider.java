/*
 * Exposes one getPar method that returns a parameter string to whoever holds the provider.
 */
package app.freight.callback;

public interface ParamProvider {

    String getPar();
}
