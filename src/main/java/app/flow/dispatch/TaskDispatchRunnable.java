/*
 * Wraps a task and an action index as a Runnable, so a later run calls one of two static Task
 * callbacks on that task.
 */
package app.flow.dispatch;

import com.therouter.flow.Task;

/**
 * Runs one of two task callbacks, selected by the action index.
 */
public final class TaskDispatchRunnable implements Runnable {
    public final int action;
    public final Task task;

    public TaskDispatchRunnable(Task task, int action) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {
        // Only index 0 selects Task.b; every other value, including negative ones, falls through
        // to Task.a.
        switch (action) {
            case 0: {
                Task.b(task);
                break;
            }
            default: {
                Task.a(task);
                break;
            }
        }
    }
}
