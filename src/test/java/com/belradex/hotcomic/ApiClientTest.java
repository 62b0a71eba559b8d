/*
 * Calls ComicApiService.fetchComicById against the test backend three times: for a known comic
 * after sign-in, for an unknown id, and with a token the backend rejects. It checks that the comic
 * is parsed from the served data, that a new token is stored and known to the backend, and that
 * each failure reaches onError with its HTTP status.
 */
package com.belradex.hotcomic;

import com.android.volley.VolleyError;
import com.belradex.hotcomic.Model.Comic;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.api.ComicApiService;
import app.db.dao.ResponseCallback;
import app.session.SessionManager;

import static org.junit.Assert.*;

public class ApiClientTest extends AppTest {
    @Test
    public void comicFetchRefreshesTokenParsesTheModelAndReportsFailures() {
        signIn("ayu@example.com");
        ComicApiService api = new ComicApiService(app);
        List<Comic> comics = new ArrayList<>();
        // comics::add is the callback, so the list gains the parsed comic when the request
        // succeeds.
        api.fetchComicById("3", comics::add);
        assertTrue(idleUntil(() -> !comics.isEmpty()));
        // Index 2 is the served entry that the fetch for id 3 is compared with.
        JsonObject served = backend.data().getAsJsonArray("comics").get(2).getAsJsonObject();
        assertEquals("3", comics.get(0).comic_id);
        assertEquals(served.get("Name").getAsString(), comics.get(0).Name);
        assertEquals(served.getAsJsonArray("Chapters").size(), comics.get(0).Chapters.size());
        // new-access-token ran first: its token is stored and the server knows it
        String token = app.getSharedPreferences("share", 0).getString("access_token", "");
        // The stored token differs from token-ayu, so the refresh replaced it.
        assertNotEquals("token-ayu", token);
        assertEquals("100001", backend.data().getAsJsonObject("tokens").get(token).getAsString());

        // an unknown comic: the 404 reaches the callback's error path
        List<VolleyError> errors = new ArrayList<>();
        ResponseCallback<Comic> callback = new ResponseCallback<Comic>() {
            @Override public void onSuccess(Comic comic) { comics.add(comic); }
            @Override public void onError(VolleyError error) { errors.add(error); }
        };
        api.fetchComicById("999", callback);
        assertTrue(idleUntil(() -> errors.size() == 1));
        // networkResponse carries the HTTP status of the call that failed.
        assertEquals(404, errors.get(0).networkResponse.statusCode);

        // a rejected token: the refresh fails, the request goes on and its own failure is reported
        SessionManager.saveAccessToken(app, "revoked");
        api.fetchComicById("3", callback);
        assertTrue(idleUntil(() -> errors.size() == 2));
        // 401 is the comic request's own status, which shows the failed refresh did not stop it.
        assertEquals(401, errors.get(1).networkResponse.statusCode);
        // Only the first fetch succeeded; neither failure added a comic.
        assertEquals(1, comics.size());
    }
}
