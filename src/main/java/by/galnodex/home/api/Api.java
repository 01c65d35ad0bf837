/*
 * Retrofit service interface with one POST call that sends login credentials as a JSON body and
 * returns the parsed balance.
 */
package by.galnodex.home.api;

import by.galnodex.home.api.model.BalanceParams;
import by.galnodex.home.api.model.BalanceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {

    /**
     * Получить баланс пользователя.
     */
    @POST("get_balance.json")
    Call<BalanceResponse> getBalance(@Body BalanceParams params);
}
