/*
 * Combines many single-method callbacks in one class, and its int field b, fixed at construction,
 * picks the branch several of them take. Bundle restoring, function application, interpolation,
 * JSON reading, value checks and component creation each switch on b. accept, both then methods,
 * c, f, g, b(Exception) and a(UUID) ignore it. Callers must build it with the kind that matches
 * the interface they use it through. A kind outside a method's cases falls into that method's
 * default branch rather than failing.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;

import com.applovin.impl.cl;
import com.applovin.impl.fe;
import com.applovin.impl.o2_2;
import com.applovin.impl.oo;
import com.applovin.impl.ph;
import com.applovin.impl.q4_2;
import com.applovin.impl.qh;
import com.applovin.impl.tl;
import com.applovin.impl.u_2;
import com.applovin.impl.z6_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.monetization.ads.exo.drm.m_2;
import com.monetization.ads.exo.drm.n_2;
import com.yandex.div.internal.widget.tabs.TabView;
import com.yandex.div.internal.widget.tabs.h_2;
import com.yandex.div.internal.widget.tabs.i_2;
import com.yandex.div.internal.widget.tabs.r_2;

import d4.q_2;

import i5.k_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import m4.f0_2;
import m4.w_2;
import m4.x_2;

import o2.j_2;

import w9.h1;
import w9.k1_2;
import w9.u0_2;
import w9.v_2;
import w9.z0_2;

import y2.o_2;

public final class b_2 implements Interpolator, o2_2.a_2, Function, q4_2, j_2, o_2.a_2, n4.a_2.a_3, Continuation, SuccessContinuation, m_2.c_2, h_2, h9.c_2.a_2, TabView.a_2, h9.o_2, d4.e_2 {
  /**
   * Unrelated methods read the same value, so kind 0, for instance, picks Transition.c in
   * getInterpolation and the shared executor instance in a(container).
   */
  public final int b;

  public b_2(int kind) {
    this.b = kind;
  }

  @Override
  public o2_2 a(Bundle bundle) {
    // Any kind other than 2, 4, 5 or 6 lands in the default, so an unexpected kind still returns a
    // value instead of throwing.
    switch (this.b) {
      case 2:
        return cl.d(bundle);
      case 4:
        return oo.b(bundle);
      case 5:
        return ph.b(bundle);
      case 6:
        return qh.f_2.b(bundle);
      default:
        return u_2.b(bundle);
    }
  }

  /**
   * Casts without a type check, so a wrong argument fails with ClassCastException; b is not
   * consulted.
   */
  @Override
  public void accept(Object obj) {
    ((z6_2.a_2) obj).c();
  }

  @Override
  public Object apply(Object obj) {
    // Kinds 3, 7, 8 and 9 convert a tl argument and kind 14 rethrows a Throwable. Every other kind
    // treats the argument as a Cursor.
    switch (this.b) {
      case 3:
        return fe.u((tl) obj);
      case 7:
        return com.applovin.impl.sdk.ad.b_2.W((tl) obj);
      case 8:
        return com.applovin.impl.sdk.ad.b_2.F((tl) obj);
      case 9:
        return com.applovin.impl.sdk.ad.b_2.x((tl) obj);
      case 14: {
        Throwable cause = (Throwable) obj;
        // read only for the owning class's static initialization
        o2.c_2 initTrigger = o_2.h;
        // Never returns: the timeout is thrown with the incoming Throwable as its cause, so the
        // original stack stays attached.
        throw new z2.a_2("Timed out while trying to acquire the lock.", cause);
      }
      default: {
        o2.c_2 initTrigger = o_2.h;
        // Reads column 0 of every remaining row, keeping each blob and summing lengths so the
        // output is allocated once. For blobs of 3 and 5 bytes, totalLength is 8 and the second
        // copy starts at offset 3. A cursor with no rows yields an empty array.
        int totalLength = 0;
        ArrayList chunks = new ArrayList();
        while (((Cursor) obj).moveToNext()) {
          byte[] blob = ((Cursor) obj).getBlob(0);
          chunks.add(blob);
          totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < chunks.size(); index++) {
          byte[] chunk = (byte[]) chunks.get(index);
          System.arraycopy(chunk, 0, result, offset, chunk.length);
          offset += chunk.length;
        }
        return result;
      }
    }
  }

  /**
   * Discards the exception, so callers get no signal from here.
   */
  @Override
  public void b(Exception exception) {
  }

  @Override
  public int c() {
    return TabView.b();
  }

  @Override
  public void g(r9.f_2 item) {
  }

  @Override
  public r_2.a_2 f(ViewGroup parent, androidx.activity.result.b_2 callback, p2.b_2 provider) {
    return new i_2(parent, callback, provider);
  }

  @Override
  public float getInterpolation(float f) {
    // Kind 0 uses Transition.c; every other kind, not only 1, uses Transition.e.
    switch (this.b) {
      case 0:
        return Transition.c(f);
      default:
        return Transition.e(f);
    }
  }

  /**
   * Ignores the finished task's outcome, so every call yields the same boxed Integer 403.
   */
  @Override
  public Object then(Task task) {
    Object initTrigger = k_2.c;
    return 403;
  }

  @Override
  public m_2 a(UUID uuid) {
    return n_2.d(uuid);
  }

  /**
   * Maps any success value to an already completed task whose result is null.
   */
  @Override
  public Task then(Object obj) {
    return Tasks.forResult(null);
  }

  @Override
  public Object d(JsonReader jsonReader) throws IOException {
    // Kind 16 reads a parameter object into a builder, and every other kind reads a record with
    // name, uuid, size and baseAddress. Both consume exactly one JSON object and skip unknown
    // keys, so extra fields do not break parsing.
    switch (this.b) {
      case 16: {
                x4.d_2 initTrigger = n4.a_2.a;
                w_2.a_2 builder = new w_2.a_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                  String key = jsonReader.nextName();
                  switch (key) {
                    case "parameterKey":
                      String parameterKey = jsonReader.nextString();
                      if (parameterKey == null) {
                        throw new NullPointerException("Null parameterKey");
                      }
                      builder.b = parameterKey;
                      break;
                    case "templateVersion":
                      builder.d = jsonReader.nextLong();
                      // Bit 1 of builder.e marks templateVersion as seen, because a primitive long
                      // has no null to signal absence.
                      builder.e = (byte) (builder.e | 1);
                      break;
                    case "rolloutVariant":
                      jsonReader.beginObject();
                      String rolloutId = null;
                      String variantId = null;
                      // Only rolloutId and variantId are kept from the nested object. Other keys
                      // are skipped, and a repeated key overwrites the earlier value.
                      while (jsonReader.hasNext()) {
                        String innerKey = jsonReader.nextName();
                        if (!innerKey.equals("variantId")) {
                          if (!innerKey.equals("rolloutId")) {
                            jsonReader.skipValue();
                          } else {
                            rolloutId = jsonReader.nextString();
                            if (rolloutId == null) {
                              throw new NullPointerException("Null rolloutId");
                            }
                          }
                        } else {
                          variantId = jsonReader.nextString();
                          if (variantId == null) {
                            throw new NullPointerException("Null variantId");
                          }
                        }
                      }
                      jsonReader.endObject();
                      // Both ids are required. With only rolloutId present the message lists "
                      // variantId"; with neither, it lists rolloutId first, then variantId.
                      if (rolloutId != null && variantId != null) {
                        builder.a = new x_2(
                          rolloutId,
                          variantId);
                        break;
                      } else {
                        StringBuilder missing = new StringBuilder();
                        if (rolloutId == null) {
                          missing.append(" rolloutId");
                        }
                        if (variantId == null) {
                          missing.append(" variantId");
                        }
                        throw new IllegalStateException(android.support.v4.media.session.f_2.g("Missing required properties:", missing));
                      }
                    case "parameterValue":
                      String parameterValue = jsonReader.nextString();
                      if (parameterValue == null) {
                        throw new NullPointerException("Null parameterValue");
                      }
                      builder.c = parameterValue;
                      break;
                    default:
                      jsonReader.skipValue();
                      break;
                  }
                }
                // Closing the outer object here leaves the reader just past this record for the
                // caller.
                jsonReader.endObject();
                return builder.a();
      }
      default: {
                x4.d_2 initTrigger = n4.a_2.a;
                jsonReader.beginObject();
                // setFields records which primitives were read, bit 1 for baseAddress and bit 2
                // for size, so 3 means both arrived.
                byte setFields = 0;
                String name = null;
                String uuid = null;
                long baseAddress = 0;
                long size = 0;
                while (jsonReader.hasNext()) {
                  String field = jsonReader.nextName();
                  switch (field) {
                    case "name":
                      name = jsonReader.nextString();
                      if (name == null) {
                        throw new NullPointerException("Null name");
                      }
                      break;
                    case "uuid":
                      // uuid arrives Base64-encoded and is decoded to text with charset f0_2.a.
                      // Malformed Base64 makes decode throw IllegalArgumentException. The field is
                      // optional and stays null when absent.
                      byte[] uuidBytes = Base64.decode(jsonReader.nextString(), 2);
                      uuid = new String(uuidBytes, f0_2.a);
                      break;
                    case "size":
                      size = jsonReader.nextLong();
                      setFields = (byte) (setFields | 2);
                      break;
                    case "baseAddress":
                      baseAddress = jsonReader.nextLong();
                      setFields = (byte) (setFields | 1);
                      break;
                    default:
                      jsonReader.skipValue();
                      break;
                  }
                }
                jsonReader.endObject();
                // An object with only name and size gives setFields 2, so the error lists "
                // baseAddress". A missing uuid never fails this check.
                if (setFields == 3 && name != null) {
                  return new m4.o_2(baseAddress, size, name, uuid);
                } else {
                  StringBuilder missing = new StringBuilder();
                  if ((setFields & 1) == 0) {
                    missing.append(" baseAddress");
                  }
                  if ((setFields & 2) == 0) {
                    missing.append(" size");
                  }
                  if (name == null) {
                    missing.append(" name");
                  }
                  throw new IllegalStateException(android.support.v4.media.session.f_2.g("Missing required properties:", missing));
                }
      }
    }
  }

  @Override
  public boolean e(Object obj) {
    // Kind 27 accepts only Doubles strictly above zero, so 0.0 is rejected. Every other kind
    // accepts a Long of zero or more, so 0 passes and -1 fails. A value of the other boxed type
    // throws ClassCastException.
    switch (this.b) {
      case 24: {
        com.yandex.div.json.expressions.b_2<Long> initTrigger = w9.u_2.f;
        return ((Long) obj).longValue() >= 0;
      }
      case 25: {
        com.yandex.div.json.expressions.b_2<Long> initTrigger = v_2.e_4;
        return ((Long) obj).longValue() >= 0;
      }
      case 26: {
        com.yandex.div.json.expressions.b_2<Long> initTrigger = u0_2.i_4;
        return ((Long) obj).longValue() >= 0;
      }
      case 27: {
        b_2 initTrigger = z0_2.c;
        return ((Double) obj).doubleValue() > 0.0d;
      }
      case 28: {
        com.yandex.div.json.expressions.b_2<Boolean> initTrigger = h1.g;
        return ((Long) obj).longValue() >= 0;
      }
      default: {
        com.yandex.div.json.expressions.b_2<Long> initTrigger = k1_2.d_4;
        return ((Long) obj).longValue() >= 0;
      }
    }
  }

  @Override
  public Object a(d4.w_2 container) {
    // Kind 0 ignores the container and returns a shared instance. Kind 1 and every other kind
    // build their result through a registrar using the container.
    switch (this.b) {
      case 0: {
        q_2<ScheduledExecutorService> initTrigger = ExecutorsRegistrar.a;
        return e4.n_2.INSTANCE;
      }
      case 1:
        return TransportRegistrar.b(container);
      default:
        return FirebaseSessionsRegistrar.b(container);
    }
  }
}
