/*
 * Callbacks a request pipeline uses for loading, errors and unauthorized responses.
 */
package info.cd120.mobilenurse.data;

public interface RequestView {

    void showLoading();

    void hideLoading();

    void showError(String error);

    void onUnauthorized();

}
