/*
 * Supplies a ModuleService through its single method, provideService.
 */
package unnamed;

public interface ServiceModule {

    ModuleService provideService();
}
