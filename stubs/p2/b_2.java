// Stand-in for Yandex DivKit internals (com.yandex.div), shrunk names the constraintlayout-state dispatchers name: the tab count provider type.
package p2;

public interface b_2 {
}
