/*
 * Static registry of one-handed sword skills, filled once in array order so that iteration follows
 * that order.
 */
package DA.daswordartonmine.common.skill;

import java.util.LinkedHashMap;
import java.util.Map;

public class SwordSkillManager {
    public record SkillDef(String id, String name, int permission) { }

    /** One-handed sword skills in list order, two a tier; the permission is the tier. */
    public static final Map<String, SkillDef> SKILLS = new LinkedHashMap<>();

    static {
        String[] names = {"Slant", "Horizontal", "Vertical", "Rage Spike", "Sonic Leap", "Horizontal Arc", "Vertical Arc", "Sharp Nail", "Savage Fulcrum", "Horizontal Square", "Vertical Square", "Howling Octave"};
        for (int i = 0; i < names.length; i++) {
            // The id is the lower-cased name with spaces as underscores. The tier is index / 2, so
            // "Rage Spike" at index 3 becomes rage_spike with tier 1.
            String id = names[i].toLowerCase().replace(' ', '_');
            SKILLS.put(id, new SkillDef(id, names[i], i / 2));
        }
    }

    public static int getRequiredLevel(int permission) {
        // Tier 0 or below needs level 1; higher tiers need tier × 10, so tier 1 needs 10 and tier
        // 5 needs 50.
        return permission <= 0 ? 1 : permission * 10;
    }
}
