/*
 * Turns Retrofit failures into ServerException values that carry a message fit to show the user,
 * and opens the app's store page. The Retrofit repository calls parseException in each of its
 * catch blocks, so the subclass and message chosen here decide what every failed request looks
 * like to callers.
 */
package com.zentetor.keyboard.domain.repository.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zentetor.keyboard.domain.repository.api.model.ValidationResponse;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.domain.repository.exception.ValidationException;

import retrofit.RetrofitError;

public class ApiUtils {

    /**
     * Used for a 400 or 403 without a readable body, and for any other failure that is neither a
     * network error nor a 502.
     */
    private static final String GENERIC_MESSAGE = "Oops! Something went wrong. Please try again.";

    private ApiUtils() {
    }

    public static ServerException parseException(final RetrofitError retrofitError) {
        ServerException exception;

        // 400 and 403 bodies are read as ValidationResponse so the server's own message reaches
        // the user as a ValidationException. An empty body, or one that is not that JSON, gets the
        // generic message.
        if (retrofitError.getResponse() != null && (retrofitError.getResponse().getStatus() == 400 || retrofitError.getResponse().getStatus() == 403)) {
            ValidationResponse validationResponse = null;
            try {
                validationResponse = (ValidationResponse) retrofitError.getBodyAs(ValidationResponse.class);
            } catch (final RuntimeException e) {
                // getBodyAs wraps the converter's failure; validationResponse stays null.
            }
            exception = new ValidationException();
            // Copying the RetrofitError's stack trace keeps the failing request's call site in
            // logs instead of a trace that starts in parseException.
            exception.setStackTrace(retrofitError.getStackTrace());
            exception.setUserFriendlyMessage(validationResponse != null ? validationResponse.message : GENERIC_MESSAGE);
        } else {
            final String userResponseFeedback;
            // No response with kind NETWORK means the request got no answer, and 502 is a bad
            // gateway; both get the network hint. A 500, or a conversion error on a 200, falls to
            // the generic message.
            if ((retrofitError.getResponse() == null && retrofitError.getKind() == RetrofitError.Kind.NETWORK) || ((retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 502))) {
                userResponseFeedback = "Server not found. Please check your network.";
            } else {
                userResponseFeedback = GENERIC_MESSAGE;
            }
            exception = new ServerException();
            exception.setStackTrace(retrofitError.getStackTrace());
            exception.setUserFriendlyMessage(userResponseFeedback);
        }

        return exception;
    }

    public static void launchSignUp(final Context context) {
    }

    public static void launchMarket(final Context context) {
        final Uri uri = Uri.parse("market://details?id=" + "com.zentetor.keyboard");
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from any Context, not only an Activity; a device with no store
        // app gets a toast instead of an ActivityNotFoundException.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(context, "No app market was found on your device.", Toast.LENGTH_LONG).show();
        }
    }
}
