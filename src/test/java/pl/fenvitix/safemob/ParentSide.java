/*
 * Runs the parent server for one test class as a JUnit rule. before starts it and after stops it.
 * The two accessors pass through what the server has received and the chat server it holds.
 */
package pl.fenvitix.safemob;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.rules.ExternalResource;

import pl.fenvitix.safemob.stub.ChatServer;
import pl.fenvitix.safemob.stub.ParentServer;

/** The parent side's server stand-in around a test class: started before its tests, stopped after. */
public class ParentSide extends ExternalResource {

    /**
     * Set by before, so sent and chat are only usable while the rule is active.
     */
    private ParentServer server;

    @Override
    protected void before() throws IOException {
        // Starting may throw IOException, which fails the class before any test runs.
        server = ParentServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** What the app has sent it so far. */
    public JsonObject sent() {
        return server.sent();
    }

    /** The chat server it runs beside it. */
    public ChatServer chat() {
        return server.chat();
    }
}
