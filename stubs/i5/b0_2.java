// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): TopicOperation under its
// shrunk name; c is the serialized operation "<action>:<topic>".
package i5;

public class b0_2 {
    public final String c;

    public b0_2(String action, String topic) {
        this.c = action + ":" + topic;
    }
}
