/*
 * Reads and writes one player's kill and death counts in a file named by their UUID under the
 * BuildFFA Stats folder, and derives a kill/death ratio from them.
 */
package me.elnovia.playerdata;

import java.util.UUID;

import me.elnovia.utils.FileBuilder;

public class StatsManager {

    private FileBuilder fb;
    private UUID uuid;
    private int kills;
    private int deaths;


    public StatsManager(UUID uuid) {
        fb = new FileBuilder("plugins//BuildFFA//Stats", uuid.toString() + ".yml");
        fb.save();
        this.uuid = uuid;
    }

    /**
     * Writes both counters together, so callers pass the unchanged one back as they read it.
     */
    public void setStats(int kills, int deaths) {
        fb.setValue("buildffa.kills", kills);
        fb.setValue("buildffa.deaths", deaths);
        fb.save();
    }

    public int getKills() {
        kills = fb.getInt("buildffa.kills");
        return kills;
    }
    /**
     * Rounds to two decimals. For example, 7 kills and 3 deaths gives round(233.33) / 100 = 2.33.
     * With no deaths it returns the kill count instead of dividing by zero.
     */
    public double getKD() {
        kills = getKills();
        deaths = getDeaths();
        if(deaths == 0) {
            return kills;
        }
        return Math.round((double) kills*100/deaths) / 100.0;
    }

    public int getDeaths() {
        deaths = fb.getInt("buildffa.deaths");
        return deaths;
    }

    public boolean exist() {
        return fb.exist();
    }
}
