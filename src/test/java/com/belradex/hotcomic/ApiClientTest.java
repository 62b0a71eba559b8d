package com.belradex.hotcomic;

import com.belradex.hotcomic.Model.Comic;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.api.ComicApiService;

import static org.junit.Assert.*;

public class ApiClientTest extends AppTest {
    @Test
    public void comicFetchRefreshesTokenParsesTheModelAndSurvivesNotFound() {
        signIn("ayu@example.com");
        ComicApiService api = new ComicApiService(app);
        List<Object> finished = new ArrayList<>();
        api.queueHolder.requestQueue.addRequestFinishedListener(finished::add);
        List<Comic> comics = new ArrayList<>();
        api.fetchComicById("3", comics::add);
        assertTrue(idleUntil(() -> !comics.isEmpty()));
        JsonObject served = backend.data().getAsJsonArray("comics").get(2).getAsJsonObject();
        assertEquals("3", comics.get(0).comic_id);
        assertEquals(served.get("Name").getAsString(), comics.get(0).Name);
        assertEquals(served.getAsJsonArray("Chapters").size(), comics.get(0).Chapters.size());
        // new-access-token ran first: its token is stored and the server knows it
        String token = app.getSharedPreferences("share", 0).getString("access_token", "");
        assertNotEquals("token-ayu", token);
        assertEquals("100001", backend.data().getAsJsonObject("tokens").get(token).getAsString());

        // an unknown comic: the 404 reaches the error listener, the callback is not called and nothing crashes
        finished.clear();
        api.fetchComicById("999", comics::add);
        assertTrue(idleUntil(() -> finished.size() == 2));
        assertEquals(1, comics.size());
    }
}
