/*
 * Runs a Runnable on a thread that catches any Throwable, including errors, prints its stack trace
 * and lets the thread end normally.
 */
package common;

/**
 * A worker thread whose task may not take the process down: an exception is printed and the
 * thread ends.
 */
public class SafeThread extends Thread {

    public SafeThread(Runnable task) {
        super(task);
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
