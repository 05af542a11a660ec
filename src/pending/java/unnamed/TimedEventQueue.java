package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.TreeSet;

/** Buffers time-sequence ordered events in case of out order delivery. */
public final class TimedEventQueue {

  /**
   * Compares two sequence numbers.
   *
   * @param seqnumber1 First seqnumber to compare.
   * @param seqnumber2 Second seqnumber to compare.
   * @return Difference between seqnumber1 and seqnumber2 as computed by (seqnumber1 - seqnumber2).
   *     If that difference exceeds 1000 and the wrapped-around difference (based on 65536) is
   *     smaller than 1000, the wrapped-around difference is returned instead.
   */
  public static int compareSeq(int seqnumber1, int seqnumber2) {
    // Worked example: seqnumber1 = 2 and seqnumber2 = 65530 give a raw difference of -65528.
    // altDiff = 2 - 65530 + 65536 = 8, so 8 is returned and 2 is ordered after 65530.
    int difference = seqnumber1 - seqnumber2;
    if (Math.abs(difference) > 1000) { // Check for rollover
      int altDiff = Math.min(seqnumber1, seqnumber2)
          - Math.max(seqnumber1, seqnumber2)
          + (1 << 16);
      if (altDiff < 1000) {
        difference = (seqnumber1 >= seqnumber2) ? -altDiff : altDiff;
      }
    }
    return difference;
  }

  public static final class QueueEntry {
    public final RtpSequence event;
    public final long expireTime;

    public QueueEntry(RtpSequence event, long expireTime) {
      this.event = event;
      this.expireTime = expireTime;
    }
  }

  @GuardedBy("this")
  public final TreeSet<QueueEntry> q;
  @GuardedBy("this")
  public boolean initialized;
  @GuardedBy("this")
  public int currentSeq;
  @GuardedBy("this")
  public int lastSeq;

  /** Constructs the queue. */
  public TimedEventQueue() {
    // Entries are ordered by sequence number only. An entry whose number compares equal to a
    // queued one is not added, because TreeSet.add returns false.
    q = new TreeSet<>(
        (first, second) -> compareSeq(first.event.sequenceNumber, second.event.sequenceNumber)
    );
    reset();
  }

  public final synchronized void enqueue(QueueEntry entry) {
    // lastSeq is set even when the add is rejected as a duplicate, and it follows arrival order,
    // not the highest number.
    lastSeq = entry.event.sequenceNumber;
    q.add(entry);
  }

  /**
   * Offers a new event into the queue.
   *
   * @param event The event to enqueue.
   * @param now The current time.
   * @return Return boolean value to indicate whether event is successfully added in the queue.
   */
  public synchronized boolean offer(RtpSequence event, long now) {
    // A hard cap that throws rather than dropping the event.
    if (q.size() >= 5000) {
      throw new IllegalStateException("Queue size limit of 5000 reached.");
    }
    int seq = event.sequenceNumber;
    if (!initialized) {
      reset();
      // Starts one step behind the first event, so poll can match it against
      // nextSequenceNumber(currentSeq) without waiting for expiry.
      currentSeq = RtpSequence.previousSequenceNumber(seq);
      initialized = true;
      // Each entry is stored with the offer time as its expireTime, so any poll with now at or
      // after that time releases the head even if a gap remains.
      enqueue(new QueueEntry(event, now));
    } else {
      // Events within 1000 of the number after lastSeq, in either direction, count as the same
      // stream. Anything farther resets the queue around the new event.
      if (Math.abs(compareSeq(seq, RtpSequence.nextSequenceNumber(lastSeq)))
          < 1000) {
        // Numbers at or before the last polled one are rejected and return false.
        if (compareSeq(seq, currentSeq) > 0) {
          enqueue(new QueueEntry(event, now));
        } else {
          // out of order, discard
          return false;
        }
      } else {
        // seq is out of current sequence range, clear current queue and start anew
        currentSeq = RtpSequence.previousSequenceNumber(seq);
        q.clear();
        enqueue(new QueueEntry(event, now));
      }
    }
    return true;
  }

  /**
   * Polls an event from the queue.
   *
   * @param now The current time.
   * @return The polled event, or null if no such event exists.
   */
  @Nullable
  public synchronized RtpSequence poll(long now) {
    RtpSequence event = null;
    if (!q.isEmpty()) {
      QueueEntry firstEntry = q.first();
      RtpSequence firstEvent = firstEntry.event;
      int firstSeq = firstEvent.sequenceNumber;
      if (firstSeq == RtpSequence.nextSequenceNumber(currentSeq)
          || now >= firstEntry.expireTime) {
        event = firstEntry.event;
        q.pollFirst();
        // Later offers at or before this number are now discarded.
        currentSeq = firstSeq;
      }
    }
    return event;
  }

  /** Resets the queue. */
  public synchronized void reset() {
    q.clear();
    // The next offer reseeds the queue from its own number. The -1 values are only placeholders
    // until then.
    initialized = false;
    currentSeq = -1;
    lastSeq = -1;
  }

}
