/*
 * Runnable that calls refresh on the shared Utilities.worker whenever it runs.
 */
package co.dorrotro.utils;

public final class WorkerRefreshTask implements Runnable {
    @Override
    public void run() {
        Utilities.worker.refresh();
    }
}
