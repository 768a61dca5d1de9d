package app.common.config.helper;

/**
 * The type of ChatFragment's configurationHelper field, which ChatFragment_MembersInjector
 * assigns. Nothing reads a member of it.
 */
public class ConfigurationHelper {
}
