/*
 * Empty interface; ServiceModule.provideService returns values of this type.
 */
package unnamed;

public interface ModuleService {
}
