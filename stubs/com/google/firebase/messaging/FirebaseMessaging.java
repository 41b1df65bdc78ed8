// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: subscribeToTopic checks the topic
// name as the SDK does and records the topic in `subscribedTopics`; nothing is sent to Firebase.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {

    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    public final Set<String> subscribedTopics = Collections.synchronizedSet(new LinkedHashSet<>());

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * A leading "/topics/" is stripped. A null name, or one outside [a-zA-Z0-9-_.~%]{1,900} (an
     * empty name included), throws IllegalArgumentException at once.
     */
    public Task<Void> subscribeToTopic(String topic) {
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic.substring(8);
        }
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}");
        }
        subscribedTopics.add(topic);
        return new Task<>(null);
    }
}
