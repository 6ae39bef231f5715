/*
 * A mythic-mount flag that an implementing object can set and read.
 */
package lgf.mods.ss1.client;

public interface MountTagged {
    void lgfSs1$setMythicMount(boolean mythic);
    boolean lgfSs1$mythicMount();
}
