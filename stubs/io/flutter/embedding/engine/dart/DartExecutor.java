package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Flutter's Dart executor (Flutter's engine is not served here). With no Dart side, a
 * message sent on a channel goes to the handler registered for that channel on this executor, as a
 * message from Dart would, and the handler's reply comes back to the sender.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new TreeMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryReply reply = callback != null ? callback : answer -> { };
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            // Handler and reply run before send returns; Flutter delivers asynchronously.
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * The channels that have a handler now, in name order.
     */
    public List<String> getChannels() {
        // Not in Flutter's executor; returns a copy of the names.
        return new ArrayList<>(handlers.keySet());
    }
}
