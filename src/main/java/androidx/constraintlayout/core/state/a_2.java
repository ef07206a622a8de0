/*
 * Serves as an interpolator whose curve is chosen by the stored string, and as a success
 * continuation that schedules work for that same string on the incoming object. then builds an
 * operation from "S" and the string, records its key in a shared set under two nested locks, and
 * parks a fresh completion source in a per-key deque. It then calls e() on the object and returns
 * the source's task.
 */
package androidx.constraintlayout.core.state;

import android.text.TextUtils;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import i5.b0_2;
import i5.c0_2;
import i5.e0_2;
import i5.z_2;

import java.util.ArrayDeque;

public final class a_2 implements Interpolator, SuccessContinuation {

  public final String b;

  public a_2(String value) {
    this.b = value;
  }

  @Override
  public final float getInterpolation(float f) {
    return Transition.f(this.b, f);
  }

  @Override
  public final Task then(Object obj) {
    String topic = this.b;
    e0_2 subscriber = (e0_2) obj;
    // read only for the owning class's static initialization
    com.google.firebase.messaging.a_2 initTrigger = FirebaseMessaging.m;
    b0_2 operation = new b0_2("S", topic);
    c0_2 lock = subscriber.h;
    synchronized (lock) {
      z_2 queue = lock.a;
      String serialized = operation.c;
      // Empty keys and keys containing queue.c are skipped. add returning false means the key is
      // already held, so no second task is scheduled.
      if (!TextUtils.isEmpty(serialized) && !serialized.contains(queue.c)) {
        synchronized (queue.d) {
          if (queue.d.add(serialized)) {
            androidx.activity.a_2 syncTask = new androidx.activity.a_2(queue, 4);
            queue.e.execute(syncTask);
          }
        }
      }
    }
    TaskCompletionSource source = new TaskCompletionSource<>();
    synchronized (subscriber.e) {
      String serialized = operation.c;
      ArrayDeque pending;
      // Sources for one key pile up in arrival order, and the deque is created on first use.
      if (subscriber.e.containsKey(serialized)) {
        pending = (ArrayDeque) subscriber.e.get(serialized);
      } else {
        pending = new ArrayDeque<>();
        subscriber.e.put(serialized, pending);
      }
      pending.add(source);
    }
    Task task = source.getTask();
    subscriber.e();
    return task;
  }
}
