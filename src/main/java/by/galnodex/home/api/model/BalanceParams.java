/*
 * Request body for the balance call; Gson writes both fields as login and password JSON keys.
 */
package by.galnodex.home.api.model;

public class BalanceParams {
    public String login;
    public String password;

    public BalanceParams(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
