package unnamed;

// Stand-in for an obfuscated library internal type (a clock).
public interface TimeClock {
    TimeClock SYSTEM = new TimeClock() {
    };
}
