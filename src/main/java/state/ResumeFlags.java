package state;

/**
 * Set before leaving for a share screen, so that coming back keeps the offline screen as it was.
 */
public class ResumeFlags {
    public static boolean skipNextResume;
}
