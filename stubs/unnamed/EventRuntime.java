package unnamed;

// Stand-in for an obfuscated library internal type (the event transport runtime): keeps its parts.
public class EventRuntime {
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final EventScheduler scheduler;
    public final EventUploader uploader;
    public final WorkStarter workStarter;

    public EventRuntime(TimeSource eventClock, TimeSource uptimeClock, EventScheduler scheduler, EventUploader uploader, WorkStarter workStarter) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.workStarter = workStarter;
    }
}
