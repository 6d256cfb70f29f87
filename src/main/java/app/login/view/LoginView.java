/*
 * Login screen contract: supplies mobile, code and type, and shows results.
 */
package app.login.view;

public interface LoginView {
    String getMobile();

    String getCode();

    void showSuccess(String message);

    String getType();

    void showErroInfo(String message);
}
