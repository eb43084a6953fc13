/*
 * A list browser over Place entities whose specification is always treated as a
 * PlaceSpecification.
 */
package it.syneza.locate;

import it.syneza.applicate.browsing.ListBrowserImpl;
import it.syneza.dominate.Repository;
import it.syneza.dominate.RepositoryRegistry;

@SuppressWarnings("serial")
public class PlaceBrowser extends ListBrowserImpl<Long, Place> {

	/**
	 * Uses the registry's Place repository after calling setLast(100) on it, with a new
	 * PlaceSpecification.
	 */
	public PlaceBrowser() {
		Repository<Long, Place> repository = RepositoryRegistry.instance().getRepository(Place.class);
		repository.setLast(100);
		setRepository(repository);
		setSpecification(new PlaceSpecification());
	}
	
	public PlaceBrowser(Repository<Long, Place> rep, PlaceSpecification spec) {
		setRepository(rep);
		setSpecification(spec);
	}
	
	@Override
	public PlaceSpecification getSpecification() {
		// The cast holds for the specifications the constructors install; a different
		// specification type set later would fail here with ClassCastException.
		return (PlaceSpecification) super.getSpecification();
	}
	
}
