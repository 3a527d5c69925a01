/*
 * Tracks posted runnables in a lock-guarded doubly linked list so that a runnable can later be
 * matched back to the task handle that was given to the callback handler. postDelayed goes through
 * enqueue, which links a new node in front of the list and returns that node's task. cancel finds
 * a node by identity, calls its remove while holding the lock, and then removes the callback after
 * releasing it.
 */
package app.handler;

import app.os.CallbackHandler;
import app.task.TaskHandle;

import java.util.concurrent.locks.ReentrantLock;

public final class MainHandlerQueue {
  public final ReentrantLock lock = new ReentrantLock();
  // Sentinel of the linked list that tracks every posted runnable.
  public final Node head = new Node(this.lock, null);
  public final CallbackHandler handler = new CallbackHandler();

  public void postDelayed(Runnable runnable, long delayMillis) {
    this.handler.postDelayed(enqueue(runnable), delayMillis);
  }

  public void cancel(Runnable runnable) {
    TaskHandle task = null;
    this.head.lock.lock();
    try {
      Node next = this.head.next;
      while (next != null) {
        // Runnables are matched by reference, not by equals. New nodes are linked right after the
        // head, so the first match found is the most recently enqueued one still in the list.
        if (next.runnable == runnable) {
          task = next.remove();
          break;
        }
        next = next.next;
      }
    } finally {
      this.head.lock.unlock();
    }
    if (task != null) {
      this.handler.removeCallbacks(task);
    }
  }

  public void cancelAll() {
    this.handler.removeCallbacksAndMessages(null);
  }

  public TaskHandle enqueue(Runnable runnable) {
    if (runnable != null) {
      Node node = new Node(this.lock, runnable);
      this.head.lock.lock();
      try {
        if (this.head.next != null) {
          this.head.next.prev = node;
        }
        node.next = this.head.next;
        this.head.next = node;
        node.prev = this.head;
      } finally {
        this.head.lock.unlock();
      }
      return node.task;
    } else {
      throw new NullPointerException("Runnable can't be null");
    }
  }
}
