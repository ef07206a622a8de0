// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: a protobuf message.
package proto;

public interface Message {
    byte[] toByteArray();
}
