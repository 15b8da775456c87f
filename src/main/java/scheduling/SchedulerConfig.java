package scheduling;

import time.Clock;
import time.MonotonicClock;

import transport.Priority;

import java.util.Map;

/**
 * Holds the per-priority back-off settings used to compute retry delays.
 */
public final class SchedulerConfig {

    public final Clock clock;
    public final Map<Priority, BackoffConfig> values;

    /**
     * Creates a configuration for the back-off delay function
     *
     * @param clock  current clock instance
     * @param values back-off settings per priority
     */
    public SchedulerConfig(Clock clock, Map<Priority, BackoffConfig> values) {

        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;

        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    /**
     * Method used for delay calculation
     *
     * @param priority    - queued event priority
     * @param now         - reference timestamp
     * @param numAttempts - number of attempts
     * @return - calculated delay
     */
    public long backoffDelay(Priority priority, long now, int numAttempts) {
        // Requires a MonotonicClock; any other Clock throws ClassCastException.
        long scheduledTime = ((MonotonicClock) clock).getTime();
        long scheduleDelta = now - scheduledTime;
        // A priority with no entry in values gives null, and the next line throws
        // NullPointerException.
        BackoffConfig config = values.get(priority);
        long previousAttemptDelay = config.baseDelay;
        // The first attempt has exponent 0, so it uses baseDelay unscaled.
        long attempts = numAttempts - 1;
        long base = previousAttemptDelay > 1 ? previousAttemptDelay : 2; //base cannot be < 2

        //the delay grows by a factor of 3 with each attempt, scaled by a penalty of at least 1
        double rangePenalty = Math.max(1, Math.log(RelativeRanges.R) / Math.log(base * attempts));
        // A product too large for a long is cast to Long.MAX_VALUE and then capped by maxDelay.
        long nextDelay = (long) (previousAttemptDelay * Math.pow(3, attempts) * rangePenalty);
        //never less than the time left until the reference timestamp, never more than the maximum delay
        long clampedDelay = Math.max((long) (nextDelay), scheduleDelta);
        return Math.min(clampedDelay, config.maxDelay);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) object;
            Clock _clock = that.clock;
            return this.clock.equals(_clock)
                    && this.values.equals(that.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Mixes the same two fields that equals compares, so equal configs hash alike.
        h *= 1000003;
        h ^= clock.hashCode();
        h *= 1000003;
        h ^= values.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{"
                + "clock=" + clock + ", "
                + "values=" + values
                + "}";
    }

    private static class RelativeRanges {
        private static final double R = 10000.0;
    }

}
