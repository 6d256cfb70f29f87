/*
 * Supplies a single parameter string through getPar for a caller to read.
 */
package app.freight.callback;

public interface ParamHolder {

    String getPar();
}
