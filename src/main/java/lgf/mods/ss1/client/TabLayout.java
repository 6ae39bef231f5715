package lgf.mods.ss1.client;

/** The advancements screen's tab count, added by {@code AdvancementsScreenMixin}. */
public interface TabLayout {
    int lgfSs1$tabCount();
}
